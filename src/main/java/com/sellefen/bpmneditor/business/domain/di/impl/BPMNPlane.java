package com.sellefen.bpmneditor.business.domain.di.impl;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl.Plane;

/**
 * Root element of a BPMN diagram; it owns the top-level shapes and edges.
 */
public class BPMNPlane extends Plane {
}
