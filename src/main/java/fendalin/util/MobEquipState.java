/*
 * Three constants: start of equipping, set chosen, and every other state.
 */
package fendalin.util;

public enum MobEquipState {
	
	START_EQUIPPING,
	SET_CHOSEN,
	OTHER
	
}
