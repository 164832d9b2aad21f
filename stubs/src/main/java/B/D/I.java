// Stand-in for the obfuscated graph-layout library, which can't be had: node map.
package B.D;

public interface I extends M
{
}
