package com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope;

/**
 * Represent an object (instance of a class) which registered in the model manager
 * as a child/parent of a scoped model.
 * 
 * <br/> Methods to attach, get or detach the scope to models are contained in
 * the ScopeProxy.
 * 
 * An object which implement this interface is responsible of create an
 * underlying scope proxy for all instances of his class. The proxy will handle
 * the scope of the object and register it on the scope bridge as
 * parent/children.
 * 
 * Ex: For the BPElements of a BPProcess, it can be useful to register these
 * elements as children of the BPProcess. 
 * Nevertheless, every access to the scope should be checked according to the
 * fact that the model should have a scope.
 * 
 */
public interface IHasScope {

}
