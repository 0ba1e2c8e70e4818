/*
 * Sample binder that pairs SampleWatchedModel with SampleModel. Its three callbacks only print to
 * the console, yet the test expects the instance from GWT.create to copy the list in bind and
 * write it back in initializeWatchedModel.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder;

import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.annotation.Binder;

/**
 * stringList is listed in watchedModelIgnoredFields. SampleModel has a list field but no
 * stringList, and the watched model exposes its text through list accessors as well.
 */
@Binder(bindedModel=SampleModel.class, watchedModel=SampleWatchedModel.class, watchedModelIgnoredFields="stringList")
public abstract class SampleBinder implements IBinder<SampleWatchedModel, SampleModel> {
	
	@Override
	public void onInstantiation(SampleWatchedModel watchedModel, SampleModel modelToBind) {
		System.out.println("sample binder instantiated");
	}

	@Override
	public void bind(SampleWatchedModel watchedModel, SampleModel modelToBind) {
		System.out.println("watched model string list:" + watchedModel.getStringList());
	}

	@Override
	public void initializeWatchedModel(SampleWatchedModel watchedModel,
			SampleModel modelToBind) {
		System.out.println("trop mdr");
	}
	

}
