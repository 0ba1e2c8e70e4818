/*
 * Output-side twin of WithDataInputAssociationBean, holding the data associations that carry
 * values out of the element.
 */
package com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.process.data;

import java.util.List;

public interface WithDataOutputAssociationBean {

    public void addDataOutputAssociation(IDataAssociationBean dataOutputAssociation);

    public void removeDataOutputAssociation(IDataAssociationBean dataOutputAssociation);

    public List<IDataAssociationBean> getDataOutputAssociations();

}
