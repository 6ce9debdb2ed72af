/*
 * Two values for left or right placement of module cells.
 */
package app.cell2;

public enum Side {
	LEFT,
	RIGHT
}
