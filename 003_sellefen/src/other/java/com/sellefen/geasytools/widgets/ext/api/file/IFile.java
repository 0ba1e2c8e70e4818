package com.sellefen.geasytools.widgets.ext.api.file;

import java.util.Date;

/**
 * Metadata for one file shown by the file widgets. Name, extension and absolute path each have
 * their own setter, so nothing in this contract keeps them consistent with each other. Extra
 * attributes are free-form name/value pairs read back through getValue, which returns null when no
 * value is set.
 */
public interface IFile {
	
	/**
	 * 
	 * @return the file name
	 */
	public String getName();

	/**
	 * 
	 * @return the author name
	 */
	public String getAuthor();
	
	/**
	 * 
	 * @return the created date of the file
	 */
	public Date getCreationDate();
	
	/**
	 * 
	 * @return the complete absolute path of the file
	 */
	public String getAbsolutePath();
	
	/**
	 * 
	 * @return the last modification date
	 */
	public Date getLastModificationDate();
	
	/**
	 * 
	 * @return the extension of the file
	 */
	public String getExtension();
	
	/**
	 * define the file extension
	 * @param extension the extension of the file
	 */
	public void setExtension(String extension);
	
	/**
	 * define the file name
	 * @param name the name of the file
	 */
	public void setName(String name);
	
	/**
	 * define the file author
	 * @param authorName the name of the file's author
	 */
	public void setAuthor(String authorName);
	
	/**
	 * define the file creation date
	 * @param date file's creation date
	 */
	public void setCreationDate(Date date);
	
	/**
	 * define the last modification data
	 * @param date last modification date
	 */
	public void setLastModificationDate(Date date);
	
	/**
	 * define the file absolute path 
	 * @param absolutePath the complete absolute path of the file
	 */
	public void setAbsolutePath(String absolutePath);
	
	/**
	 * define an extra attribute to the file
	 * @param attributName the name of the attribute
	 * @param attributValue the value of the attribute
	 */
	public void setAttribute(String attributName, Object attributValue);
	
	/**
	 * Retrieve the extra attribute's value
	 * @param name the name of the attribute
	 * @return the attribute's value or null if no value
	 */
	public Object getValue(String name);

}
