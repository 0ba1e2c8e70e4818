/*
 * All of the palette is built in the constructor: five PaletteGroup objects are filled with drag
 * proxies and added in a fixed order, Activities, Events, Gateways, Data and Swimlanes. Each of
 * the twenty proxies gets the same panel, so whatever it creates is placed on that panel. The
 * palette keeps no state of its own, and to change what a process panel offers, you add or remove
 * an addElement line in the matching group.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.palette;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.activities.CallActivityDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.activities.TaskDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.collaboration.CollapsedPoolDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.collaboration.LaneDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.collaboration.PoolDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.data.DataInputDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.data.DataObjectDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.data.DataOutputDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events.EndMessageDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events.EndNoneDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events.IntermediateCatchingMessageDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events.IntermediateCatchingTimerDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events.IntermediateThrowingMessageDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events.StartTopLevelMessageDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events.StartTopLevelNoneDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events.StartTopLevelTimerDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.events.TerminateDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.gateways.EventBasedGatewayDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.gateways.ExclusiveGatewayDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.gateways.ParallelGatewayDragProxy;
import com.sellefen.geasytools.geasyui.impl.palette.Palette;
import com.sellefen.geasytools.geasyui.impl.palette.PaletteGroup;

/**
 * The palette of a process panel: one group per kind of element the panel accepts. Connectors
 * are drawn from the elements' next-element menus.
 */
public class PrivateProcessPalette extends Palette {

	/**
	 * The panel is given to the Palette superclass and to each proxy, so the palette and the
	 * elements it creates belong to the same panel.
	 */
	public PrivateProcessPalette(DescriptiveProcessPanel panel) {
		super(panel);
		// Each group is filled before addGroup is called, and groups are added in the order they
		// should appear.
		PaletteGroup activities = new PaletteGroup("Activities");
		// Task and call activity are the two activity kinds offered; the task's send, receive or
		// service type is set later, not picked here.
		activities.addElement(new TaskDragProxy(panel));
		activities.addElement(new CallActivityDragProxy(panel));
		addGroup(activities);

		PaletteGroup events = new PaletteGroup("Events");
		// Three top-level start events: none, message and timer, in that order.
		events.addElement(new StartTopLevelNoneDragProxy(panel));
		events.addElement(new StartTopLevelMessageDragProxy(panel));
		events.addElement(new StartTopLevelTimerDragProxy(panel));
		// Intermediate events: catching message, catching timer and throwing message; there is no
		// throwing timer proxy.
		events.addElement(new IntermediateCatchingMessageDragProxy(panel));
		events.addElement(new IntermediateCatchingTimerDragProxy(panel));
		events.addElement(new IntermediateThrowingMessageDragProxy(panel));
		// End events are none, message and terminate, the last three of the nine event proxies.
		events.addElement(new EndNoneDragProxy(panel));
		events.addElement(new EndMessageDragProxy(panel));
		events.addElement(new TerminateDragProxy(panel));
		addGroup(events);

		PaletteGroup gateways = new PaletteGroup("Gateways");
		// Exclusive, parallel and event-based gateways, in that order.
		gateways.addElement(new ExclusiveGatewayDragProxy(panel));
		gateways.addElement(new ParallelGatewayDragProxy(panel));
		gateways.addElement(new EventBasedGatewayDragProxy(panel));
		addGroup(gateways);

		PaletteGroup data = new PaletteGroup("Data");
		// Data object, data input and data output each get their own proxy.
		data.addElement(new DataObjectDragProxy(panel));
		data.addElement(new DataInputDragProxy(panel));
		data.addElement(new DataOutputDragProxy(panel));
		addGroup(data);

		PaletteGroup swimlanes = new PaletteGroup("Swimlanes");
		// Pool, lane and collapsed pool; unlike the other groups these are containers rather than
		// flow nodes.
		swimlanes.addElement(new PoolDragProxy(panel));
		swimlanes.addElement(new LaneDragProxy(panel));
		swimlanes.addElement(new CollapsedPoolDragProxy(panel));
		addGroup(swimlanes);
	}
}
