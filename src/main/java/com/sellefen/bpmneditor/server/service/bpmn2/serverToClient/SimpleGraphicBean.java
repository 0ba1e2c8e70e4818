/*
 * Graphic bean the parser uses to carry positions read from a diagram file. The full constructor
 * truncates the double coordinates and sizes to int before setPosition, so 10.9 becomes 10. The
 * id-only constructor leaves the coordinates for later setters.
 */
package com.sellefen.bpmneditor.server.service.bpmn2.serverToClient;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.graphics.GraphicElementBean;

public class SimpleGraphicBean extends GraphicElementBean {
	public SimpleGraphicBean(String id, double xl, double yl, double width, double height) {
		super(id);

		setPosition((int) xl, (int) yl, (int) width, (int)height);
	}

	public SimpleGraphicBean(String id) {
		super(id);
	}

}
