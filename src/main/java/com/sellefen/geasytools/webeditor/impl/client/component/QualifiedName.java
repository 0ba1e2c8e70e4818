/*
 * Wraps a single full-name string as an IQualifiedName. getNameSpace and getSimpleName always
 * return null, so only getQualifiedName carries data.
 */
package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;

public class QualifiedName implements IQualifiedName {

	private String qname;
	
	public QualifiedName (String qualifiedName) {
		this.qname = qualifiedName;
	}
	
	@Override
	public String getNameSpace() {
		return null;
	}

	@Override
	public String getQualifiedName() {
		return qname;
	}

	@Override
	public String getSimpleName() {
		return null;
	}

}
