/*
 * Describes, through annotations only, which fields the scope of an Organization walks:
 * departments under the organization, and collaborators and boss under each department.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.resolver;

import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Collaborator;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Department;
import com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model.Organization;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.ScopeResolver;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation.Resolve;
import com.sellefen.geasytools.modeleditor.modelmanager.client.modelscope.annotation.Scope;

/**
 * Each Resolve entry names the enclosing type, the field as a plain string, the element type and
 * whether the field holds a collection. The boss entry has isCollection=false because Department
 * holds a single Collaborator there. These strings must be kept in step with the real field names
 * by hand.
 */
@Scope(model = Organization.class,
	resolvers = { @Resolve(enclosingType=Organization.class, fieldName="departments", fieldType=Department.class, isCollection=true),
				  @Resolve(enclosingType=Department.class, fieldName="collaborators", fieldType=Collaborator.class, isCollection=true),
				  @Resolve(enclosingType=Department.class, fieldName="boss", fieldType=Collaborator.class, isCollection=false)
				}
				)
public abstract class OrganizationResolver extends ScopeResolver<Organization> {

}
