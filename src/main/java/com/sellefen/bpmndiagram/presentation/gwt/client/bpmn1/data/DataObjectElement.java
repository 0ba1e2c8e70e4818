package com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.data;

import com.sellefen.bpmndiagram.presentation.gwt.client.bpmn1.BPMNElementsPath;
import com.sellefen.gwt.raphael.client.diagram.semantic.Selectable;

/**
 * Data object drawn with the DATA_DATAOBJECT path; its type reports "DataObject".
 */
public class DataObjectElement extends AbstractDataElement implements Selectable {
	
	public DataObjectElement(String id, String elementLabel, int x, int y) {
		super(elementLabel,
				BPMNElementsPath.DATA_DATAOBJECT,
				id,
				x, y,
				new DataObjectType());
		
	}

}
