/*
 * Test servlet for the mapping window that serves fixed WSDL information and echoes mappings back.
 * getWSDLInfo returns, for any user, one WSDL with namespace urn:weather, holding WeatherService
 * with port WeatherPort and operation getForecast, plus the ForecastRequest message. generateBPEL
 * builds no BPEL. It returns the mapping it received as text, so the client test can see which
 * task reached which operation.
 */
package com.sellefen.bpmneditor.mapping.server;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.WSDLReadingService;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.MessageTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.OperationTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.ServiceTO;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLInfo;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLInfoList;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.to.WSDLMappingObject;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Test servlet of the mapping window: the WSDL information of one weather service, and a BPEL
 * generation that answers the mapping it received (task id = operation name).
 */
public class FixedWSDLReadingService extends RemoteServiceServlet implements WSDLReadingService {

	@Override
	public WSDLInfoList getWSDLInfo(String userId) {
		WSDLInfo info = new WSDLInfo("urn:weather");
		ServiceTO service = new ServiceTO("WeatherService");
		// ForecastRequest is the operation's input, and addOutput adds ForecastResponse, so both
		// show under getForecast in the window's tree.
		OperationTO op = new OperationTO("getForecast", "ForecastRequest");
		op.addOutput("ForecastResponse");
		List<OperationTO> ops = new ArrayList<OperationTO>();
		ops.add(op);
		service.addInterface("WeatherPort", ops);
		info.addService(service);
		// The message is listed on the WSDL as well as on the operation, which is why the tree
		// also shows ForecastRequest directly under urn:weather.
		info.addMessage(new MessageTO("ForecastRequest", "city", "urn:weather"));
		WSDLInfoList list = new WSDLInfoList();
		list.addWSDLInfo(info);
		return list;
	}

	@Override
	public String generateBPEL(String userId, DefinitionsBean defs, Map<String, WSDLMappingObject> mapping) {
		StringBuilder s = new StringBuilder();
		// Copying into a TreeMap sorts the entries by task id, so the text does not depend on the
		// incoming map's order; for example, {task1: getForecast op} gives task1=getForecast;.
		// Each value is cast to OperationTO, so any other WSDLMappingObject throws
		// ClassCastException.
		for (Map.Entry<String, WSDLMappingObject> e : new TreeMap<String, WSDLMappingObject>(mapping).entrySet()) {
			s.append(e.getKey()).append('=').append(((OperationTO) e.getValue()).getOperationName()).append(';');
		}
		return s.toString();
	}
}
