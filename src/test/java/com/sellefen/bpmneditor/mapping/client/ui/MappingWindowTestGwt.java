/*
 * GWT browser tests of the mapping window, built on a process with one service task. The WSDL test
 * loads WSDL information and polls until the information tree fills. It then checks the tree's
 * shape, tries to end the assignment once with the task unmapped and once with it mapped, and
 * waits for the export answer to appear in the window text. The registry test checks the
 * empty-result message, then searches a loopback port and waits for the connection error message.
 * Both tests wait through await, because the server calls answer asynchronously.
 */
package com.sellefen.bpmneditor.mapping.client.ui;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneSetBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.definition.MessageEventDefinitionBean;
import com.sellefen.bpmneditor.mapping.client.file.upload.FileInformationNode;
import com.sellefen.bpmneditor.mapping.client.file.upload.repository.FileRepositoryDescription;
import com.sellefen.bpmneditor.mapping.client.ui.assign.AssignmentPanel;
import com.sellefen.bpmneditor.mapping.client.ui.repository.RepositorySearchPanel;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.BPELExportPageChangeListener;
import com.sellefen.bpmneditor.presentation.gwt.bpel.client.service.governance.PetalsMasterDescription;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.TreeItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The BPEL mapping window with the export's page change listener; the WSDL information comes from a
 * test servlet, the registry search goes to the real servlet.
 */
public class MappingWindowTestGwt extends GWTTestCase {

	@Override
	public String getModuleName() {
		// GWTTestCase loads the GWT module of this name to run the tests.
		return "com.sellefen.MappingWindowTest";
	}

	/** A process with a service task and a message start event. */
	private static DefinitionsBean definitions() {
		// Builds one process with one lane set and one lane holding a message start event and
		// service task task1; the mapping calls and the expected export text task1=getForecast;
		// depend on that id.
		DefinitionsBean defs = new DefinitionsBean();
		ProcessBean process = new ProcessBean();
		LaneSetBean laneSet = new LaneSetBean();
		LaneBean lane = new LaneBean();
		laneSet.getLanes().add(lane);
		process.getLaneSets().add(laneSet);
		defs.getProcesses().add(process);
		StartEventBean start = new StartEventBean();
		start.setId("start");
		start.getTriggers().add(new MessageEventDefinitionBean());
		ServiceTaskBean task = new ServiceTaskBean();
		task.setId("task1");
		task.setName("Get forecast");
		lane.getFlowNodes().add(start);
		lane.getFlowNodes().add(task);
		return defs;
	}

	/**
	 * Gives the window a single registry description, so getRepositorySearchPanels().get(0) in
	 * testRegistrySearch finds its search panel.
	 */
	private static MappingWindow window() {
		List<FileRepositoryDescription> repositories = new ArrayList<FileRepositoryDescription>();
		repositories.add(new PetalsMasterDescription());
		MappingWindow window = new MappingWindow(definitions(), "test-user", new BPELExportPageChangeListener(),
				repositories);
		window.show();
		return window;
	}

	/** Runs the check every 100 ms until it returns true, then ends the test; a failed check ends it too. */
	private void await(final Check check) {
		// Keeps the test open for up to 60 s after the test method returns; if finishTest is not
		// called by then, the test fails.
		delayTestFinish(60000);
		// Polls every 100 ms on the browser's event loop, so each reply from the server can arrive
		// between checks.
		new Timer() {
			@Override
			public void run() {
				try {
					if (check.done()) {
						cancel();
						finishTest();
					}
				} catch (Throwable t) {
					cancel();
					throw t;
				}
			}
		}.scheduleRepeating(100);
	}

	private interface Check {
		boolean done();
	}

	/**
	 * Returns the first direct child whose text equals the given text. A missing child throws
	 * AssertionError, so the check fails at once instead of passing null to the next lookup.
	 */
	private static TreeItem child(TreeItem item, String text) {
		for (int i = 0; i < item.getChildCount(); i++) {
			if (item.getChild(i).getText().equals(text)) {
				return item.getChild(i);
			}
		}
		throw new AssertionError(text + " is not under " + item.getText());
	}

	public void testWSDLTreeTaskMappingAndExport() {
		final MappingWindow window = window();
		final AssignmentPanel panel = window.getAssignmentPanel();
		// Starts the asynchronous load of the WSDL information; the tree stays empty until the
		// reply arrives, which is why the checks run inside await.
		window.extractInformation();
		await(new Check() {
			// Set after the second endAssignment; from then on each poll only looks for the export
			// result.
			private boolean exported;

			public boolean done() {
				if (exported) {
					// The test servlet answers with one id=operation; pair per mapped task, so the
					// window text holds task1=getForecast; once the export reply is shown.
					return window.getElement().getInnerText().contains("task1=getForecast;");
				}
				// The WSDL reply has not arrived yet, so this poll ends and the next one tries
				// again.
				if (panel.getInformationTree().getItemCount() == 0) {
					return false;
				}
				// The expected tree runs from the namespace item urn:weather through
				// WeatherService and WeatherPort down to getForecast, whose children are its input
				// and output messages; the WSDL item also lists ForecastRequest as a message.
				TreeItem wsdl = child(panel.getInformationTree().getItem(0), "urn:weather");
				TreeItem operation = child(child(child(wsdl, "WeatherService"), "WeatherPort"), "getForecast");
				child(operation, "ForecastRequest");
				child(operation, "ForecastResponse");
				// The message node directly under the WSDL item, used below as a wrong target for
				// the task.
				FileInformationNode message = (FileInformationNode) child(wsdl, "ForecastRequest").getUserObject();

				// An unmapped task stops the export with a message; a message is not mapped to a task.
				window.endAssignment();
				// The status message is checked right after the call, so it is set before any
				// server reply.
				assertEquals("All the tasks must be mapped to a WSDL operation.", window.getStatus());
				// Assigning a message node to the task is refused, and the task stays unmapped.
				assertFalse(panel.assign("task1", message));
				assertFalse(panel.areAllMapped(TaskBean.class));

				// The mapped task reaches the export (the test servlet answers the mapping it got).
				assertTrue(panel.assign("task1", (FileInformationNode) operation.getUserObject()));
				assertTrue(panel.areAllMapped(TaskBean.class));
				window.endAssignment();
				exported = true;
				// Returns false so that later polls wait for the export reply instead of finishing
				// the test now.
				return false;
			}
		});
	}

	public void testRegistrySearch() {
		final RepositorySearchPanel search = window().getRepositorySearchPanels().get(0);
		// An empty result map gives the no-match message and no result rows, without any server
		// call.
		search.showResult(new HashMap<String, String>());
		assertEquals("No service matches the search.", search.getMessage());
		assertEquals(0, search.getResultCount());

		// The search is expected to find nothing listening on port 1 of the loopback address, so
		// the call fails and the panel reports that no registry answers at that URL.
		search.setRootURL("http://127.0.0.1:1/registry");
		search.setSearchPhrase("weather");
		search.search();
		await(new Check() {
			public boolean done() {
				// Done once the panel's message names the root URL set above.
				return search.getMessage().equals("No registry answers at http://127.0.0.1:1/registry.");
			}
		});
	}
}
