// Stand-in for the obfuscated graph-layout library, which can't be had: edge map.
package B.D;

public interface J extends M
{
}
