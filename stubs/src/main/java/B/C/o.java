// Stand-in for the obfuscated graph-layout library, which can't be had: layout stage.
package B.C;

public abstract class o implements r
{
}
