/*
 * Wraps one qualified-name string as given, without splitting it.
 */
package com.sellefen.geasytools.webeditor.impl.client.component;

import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;

public class QualifiedName implements IQualifiedName {

	private String qname;
	
	public QualifiedName(String qname) {
		this.qname = qname;
	}
	
	@Override
	public String getNameSpace() {
		// Namespace and simple name are not derived from qname, so both getters always return
		// null.
		return null;
	}

	@Override
	public String getQualifiedName() {
		return this.qname;
	}

	@Override
	public String getSimpleName() {
		return null;
	}

	

}
