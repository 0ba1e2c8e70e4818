package com.sellefen.geasytools.modeleditor.modelmanager.client.lookup;

/**
 * Represents an object (instance of a class) which can handle another sub-object of given type in one of its descendant.
 * <br/> An object which implements the client lookup is responsible of lookup this kind of underlying sub-objects.
 * 
 */
public interface IHasLookup {

}
