package com.sellefen.geasytools.modeleditor.modelmanager.client.reflection;

/**
 * Objects implementing this interface have the Reflection mixin enabled.
 * @see IHasEditor, IObservable
 */
public interface IHasReflection {

}
