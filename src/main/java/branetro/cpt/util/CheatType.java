/*
 * Enumerates five cheat kinds as plain constants without fields.
 */
package branetro.cpt.util;

public enum CheatType {
	AUTO_CLICK, REACH, AUTO_AIM, FLY, SPEED
}
