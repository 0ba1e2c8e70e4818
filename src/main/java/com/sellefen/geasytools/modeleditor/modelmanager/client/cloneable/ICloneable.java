package com.sellefen.geasytools.modeleditor.modelmanager.client.cloneable;

import com.sellefen.geasytools.modeleditor.modelmanager.client.reflection.IHasReflection;

/**
 * This interface is intended to be used on user data model.
 */
public interface ICloneable extends IHasReflection {

}
