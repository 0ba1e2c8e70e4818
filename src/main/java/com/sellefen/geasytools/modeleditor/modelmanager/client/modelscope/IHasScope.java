/*
 * Marker interface with no methods; IHasScopeProxy uses its instances as parents and children.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope;

public interface IHasScope {

}
