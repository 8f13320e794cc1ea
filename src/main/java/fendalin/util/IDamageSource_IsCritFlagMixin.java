/*
 * Declares a setter and getter for a boolean critical-hit flag.
 */
package fendalin.util;

public interface IDamageSource_IsCritFlagMixin {

	void fendaLin$setCrit(boolean isCritFlag);

	boolean fendaLin$isCrit();

}
