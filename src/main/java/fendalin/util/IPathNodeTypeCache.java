/*
 * Declares two no-argument calls, one beginning and one ending node caching.
 */
package fendalin.util;

public interface IPathNodeTypeCache {
	void fendalin$beginNodeCache();
	
	void fendalin$endNodeCache();
}
