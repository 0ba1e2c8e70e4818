/*
 * GWT client integration tests combining several generated proxy features on one object. The first
 * test checks that a CollaboratorEditor from GWT.create also implements IWatchedModelProxy,
 * IHasEditorProxy and IHasScopeProxy, and that names set on the editor appear in its bound
 * Collaborator model. The second builds two departments with two collaborators each, links
 * children to their department and places them all in scope "1" through ModelScopeHelper. An
 * OrganizationResolver for that scope then assembles an Organization, and the test checks that
 * each department holds its own two collaborators in the order they were assigned.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.integration;

import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Collaborator;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Department;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Organization;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.editor.CollaboratorEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.editor.DepartmentEditor;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.resolver.OrganizationResolver;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelbinder.IWatchedModelProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.IHasScope;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.IHasScopeProxy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.ModelScopeHelper;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IHasEditorProxy;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;

public class IntegrationTestGwt extends GWTTestCase {

	@Override
	public String getModuleName() {
		// GWTTestCase loads this module, whose rules decide what GWT.create returns for the editor
		// and resolver classes.
		return "com.sellefen.geasytools.modeleditor.modelmanager.ModelManager";
	}

	public void testIntegrationWorks() {
		// Console output only; nothing asserts on it.
		System.out.println("----------------TESTING INTEGRATION-------------------");

		CollaboratorEditor editor = GWT.create(CollaboratorEditor.class);


		// Set through the editor, then read back through the bound model below.
		editor.setFirstName("collab 1 first Name");
		editor.setLastName("collab 1 last Name");
		
		//Test interface retrieval
		{
			@SuppressWarnings("unchecked")
			IWatchedModelProxy<Collaborator> editorBinderProxy = (IWatchedModelProxy<Collaborator>) editor;
			// getBindedModel is cast to Collaborator, so it must return one; the string is
			// compared with the editor's own getter.
			assertTrue(((Collaborator)editorBinderProxy.getBindedModel()).getFirstName().equals(editor.getFirstName()));
			assertTrue(((Collaborator)editorBinderProxy.getBindedModel()).getLastName().equals(editor.getLastName()));

			IHasEditorProxy  editorProxy = (IHasEditorProxy) editor;
			// The result is only printed, not asserted.
			System.out.println(editorProxy.getEditor(null));
			
			IHasScopeProxy  scopeProxy = (IHasScopeProxy) editor;
			// A successful cast of a non-null reference is never null, so the real check is the
			// cast above, which throws ClassCastException if the interface is missing.
			assertTrue(scopeProxy != null);

		}
	}
	public void testUseCase() { 

		CollaboratorEditor collaborator1 = GWT.create(CollaboratorEditor.class);
		collaborator1.setFirstName("Collab1 fistName");
		collaborator1.setLastName("Collab1 lastName");

		CollaboratorEditor collaborator2 = GWT.create(CollaboratorEditor.class);
		collaborator2.setFirstName("Collab2 fistName");
		collaborator2.setLastName("Collab2 lastName");

		DepartmentEditor department1 = GWT.create(DepartmentEditor.class);
		department1.setName("Department1");
		// Ties both collaborators to department1 as its children, in array order.
		ModelScopeHelper.assignChildren(department1, new IHasScope[]{collaborator1, collaborator2});
		// The department and its collaborators are all placed in scope "1".
		ModelScopeHelper.assignScope("1", new IHasScope[]{department1, collaborator1, collaborator2});

		CollaboratorEditor collaborator3 = GWT.create(CollaboratorEditor.class);
		collaborator3.setFirstName("Collab3 fistName");
		collaborator3.setLastName("Collab3 lastName");

		CollaboratorEditor collaborator4 = GWT.create(CollaboratorEditor.class);
		collaborator4.setFirstName("Collab4 fistName");
		collaborator4.setLastName("Collab4 lastName");

		DepartmentEditor department2 = GWT.create(DepartmentEditor.class);
		department2.setName("Department2");
		ModelScopeHelper.assignChildren(department2, new IHasScope[]{collaborator3, collaborator4});
		// The second group uses the same scope id, so one resolver sees both departments.
		ModelScopeHelper.assignScope("1", new IHasScope[]{department2, collaborator3, collaborator4});

		OrganizationResolver resolver = GWT.create(OrganizationResolver.class);
		// Must match the id used in assignScope, or the resolver would not find these models.
		resolver.setScopeId("1");
		// resolve returns an untyped result, cast here to Organization.
		Organization org = (Organization)resolver.resolve();
		// Each department must get exactly its own two collaborators, even though all four share
		// scope "1".
		assertTrue(((Department) org.getDepartments().get(0)).getCollaborators().size() == 2);
		assertTrue(((Department) org.getDepartments().get(1)).getCollaborators().size() == 2);

		// Index 0 is expected to be department1 and collaborator order to follow the arrays passed
		// to assignChildren, e.g. Collab1 before Collab2.
		assertTrue(((Collaborator) ((Department) org.getDepartments().get(0)).getCollaborators().get(0)).getFirstName().equals("Collab1 fistName"));
		assertTrue(((Collaborator) ((Department) org.getDepartments().get(0)).getCollaborators().get(1)).getFirstName().equals("Collab2 fistName"));
		assertTrue(((Collaborator) ((Department) org.getDepartments().get(1)).getCollaborators().get(0)).getFirstName().equals("Collab3 fistName"));
		assertTrue(((Collaborator) ((Department) org.getDepartments().get(1)).getCollaborators().get(1)).getFirstName().equals("Collab4 fistName"));
		
		// Printed for inspection only; no assertion depends on it.
		System.out.println("Dep1 ==>" + ((Department) org.getDepartments().get(0)).getCollaborators());
		System.out.println("Dep2 ==>" + ((Department) org.getDepartments().get(1)).getCollaborators());
	}

}
