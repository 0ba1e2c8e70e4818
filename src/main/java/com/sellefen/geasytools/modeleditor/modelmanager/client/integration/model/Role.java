/*
 * Two fixed roles, Developer and Designer, declared as enum constants.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.integration.model;

public enum Role {

	Developer,
	Designer;
}
