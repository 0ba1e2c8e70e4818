/*
 * Contract for a file entry with name, author, extension, creation and last-change dates, plus
 * free-form attributes set by name and read back through getValue.
 */
package com.sellefen.geasytools.widgets.ext.api.file;

import java.util.Date;

public interface IFile {
	
	String getName ();
	
	String getAuthor ();
	
	Date getCreationDate ();
	
	Date getLastModificationDate ();
	
	String getExtension ();
	
	void setExtension (String extension);

	void setName (String name);

	void setAuthor (String author);

	void setCreationDate(Date creationDate);

	void setLastModificationDate(Date lastModificationDate);

	void setAttribute (String name, Object value);
	
	Object getValue(String name);
}
