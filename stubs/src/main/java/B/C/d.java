// Stand-in for the obfuscated graph-layout library, which can't be had: layout of an edge label (type only; no caller reads one).
package B.C;

public interface d
{
}
