/*
 * Plain holder for a file's name, author, dates and extension, plus a map of named attributes that
 * tells what the entry stands for. Every setter stores its value as given, with no checks.
 */
package com.sellefen.geasytools.widgets.ext.impl.file;

import com.sellefen.geasytools.widgets.ext.api.file.IFile;

import java.util.Date;
import java.util.HashMap;

/**
 * A file entry of a file panel; what it stands for is kept in its attributes.
 */
public class File implements IFile {

	private String name;
	private String author;
	private Date creationDate;
	private Date lastModificationDate;
	private String extension;
	/**
	 * Setting a name again replaces its value. getValue returns null both for an unknown name and
	 * for a stored null.
	 */
	private HashMap<String, Object> attributes = new HashMap<String, Object>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public Date getLastModificationDate() {
		return lastModificationDate;
	}

	public void setLastModificationDate(Date lastModificationDate) {
		this.lastModificationDate = lastModificationDate;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	/**
	 * Reads only the attribute map; getValue("name") does not return the name field.
	 */
	public Object getValue(String name) {
		return attributes.get(name);
	}
}
