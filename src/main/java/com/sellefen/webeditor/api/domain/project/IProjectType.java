package com.sellefen.webeditor.api.domain.project;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.List;
import java.util.Map;

/**
 * A kind of project the editor offers. The server chooses the loader and the writer of its
 * instances by the class names it holds.
 */
public interface IProjectType extends IsSerializable {

	String getId();

	String getName();

	List<IProjectInstanceFormat> getExportFormats();

	List<IProjectInstanceFormat> getImportFormats();

	/** Class name of the server's IProjectInstanceLoader for this type. */
	String getProjectInstanceLoaderQname();

	/** Class name of the server's IProjectInstanceWriter for this type. */
	String getProjectInstanceWriteQname();

	/** The format the project files of this type are saved in. */
	IProjectInstanceFormat getProjectTypeFormat();

	/** Class names of the server's IProjectInstanceMetaDataLoader, by meta data format. */
	Map<IProjectInstanceFormat, String> getMetaDataLoaderQnames();
}
