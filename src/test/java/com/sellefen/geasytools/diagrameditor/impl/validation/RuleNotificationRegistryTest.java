package com.sellefen.geasytools.diagrameditor.impl.validation;

import com.sellefen.geasytools.diagrameditor.IDiagramController;
import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleNotificationRegistry;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleNotificationView;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.RuleResolvedEvent;
import com.google.gwt.event.shared.GwtEvent;
import org.easymock.EasyMock;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A rule is resolved when a validation leaves it neither in failure nor in warning, whatever the
 * order in which the validation sets the two registries.
 */
public class RuleNotificationRegistryTest {

	private static HashSet<IConformityRule> rules(IConformityRule... rules) {
		return new HashSet<IConformityRule>(Arrays.asList(rules));
	}

	@Test
	public void aRuleThatLeavesBothLevelsIsResolvedAndOneThatChangesLevelIsNot() {
		final List<IConformityRule> resolved = new ArrayList<IConformityRule>();
		RuleNotificationRegistry registry = new RuleNotificationRegistry(new IDiagramController() {
			public void fireEvent(GwtEvent<?> event) {
				resolved.add(((RuleResolvedEvent) event).getResolvedRule());
			}

			public IRuleNotificationRegistry getNotificationRegistry() {
				return null;
			}

			public IRuleNotificationView getRuleNotificationView() {
				return null;
			}
		});
		IConformityRule named = EasyMock.createMock(IConformityRule.class);
		IConformityRule connected = EasyMock.createMock(IConformityRule.class);

		// failure first, as after a failed validation
		registry.setRulesInFailure(rules(named));
		registry.setRulesInWarning(rules(connected));
		// connected goes up to failure, named passes
		registry.setRulesInFailure(rules(connected));
		registry.setRulesInWarning(rules());
		assertEquals(Collections.singletonList(named), resolved);

		// warning first, as after a validation with warnings only: connected goes down to warning
		registry.setRulesInWarning(rules(connected));
		registry.setRulesInFailure(rules());
		assertEquals(Collections.singletonList(named), resolved);
		assertEquals(rules(named), registry.getResolvedRules());

		// failure first again: connected goes up to failure, then back down to warning
		registry.setRulesInFailure(rules(connected));
		registry.setRulesInWarning(rules());
		registry.setRulesInFailure(rules());
		registry.setRulesInWarning(rules(connected));
		assertEquals(Collections.singletonList(named), resolved);
		// a validation that passes resolves it at once
		registry.setRulesInFailure(rules());
		registry.setRulesInWarning(rules());
		assertEquals(Arrays.asList(named, connected), resolved);
	}
}
