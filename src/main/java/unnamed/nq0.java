/*
 * The type named in the first part of a "type/value" string that DispatchFunction kind 3 parses
 * with valueOf. Its constants are not in the first commit, and no built class makes such a string.
 */
package unnamed;

public enum nq0 {
}
