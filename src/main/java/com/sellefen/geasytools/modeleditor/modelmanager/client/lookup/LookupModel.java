/*
 * Empty class marked with IHasLookup. The test obtains it through GWT.create and casts it to
 * IHasLookupProxy to register objects and look them up.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.lookup;

public class LookupModel implements IHasLookup {

}
