/*
 * Marker interface with no methods, which IHasLookupProxy extends.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.lookup;

public interface IHasLookup {

}
