/*
 * Mixin for elements that hold a list of data input associations, which are added and removed one
 * at a time.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import java.util.List;

public interface WithDataInputAssociationBean {

    public void addDataInputAssociation(IDataAssociationBean dataInputAssociation);

    public void removeDataInputAssociation(IDataAssociationBean dataInputAssociation);

    public List<IDataAssociationBean> getDataInputAssociations();

}
