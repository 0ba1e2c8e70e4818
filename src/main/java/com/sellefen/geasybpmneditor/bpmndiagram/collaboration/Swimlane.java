/*
 * Abstract common base of Lane and CollapsedPool that passes the panel and id to CoreContainer and
 * adds nothing else.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.collaboration;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.common.CoreContainer;

public abstract class Swimlane extends CoreContainer {

	  public Swimlane(DescriptiveProcessPanel definitionPanel, String id) {
	        super(definitionPanel, id);
	    }
}
