/*
 * Holds pool policies, at most one per concrete class, with an optional parent group. findPolicy
 * searches this group first and then the parent chain, so a local policy hides an inherited one of
 * the same class.
 */
package com.miribex.util.recycler;

import java.util.HashSet;
import java.util.Set;

class PolicyGroup {
	private PolicyGroup parent;
	private Set<IPolicy> policies = new HashSet<IPolicy>();
	
	PolicyGroup(PolicyGroup parent) {
		this.parent = parent;
	}
	
	PolicyGroup(IPolicy... policies) {
		addPolicies(policies);
	}
	
	void addPolicies(IPolicy... policies) {
		for (int i = 0; i < policies.length; i++) {
			IPolicy policy = policies[i];
			// 同类的规则只保留一个，新加入的替换旧的
			for (IPolicy p : this.policies) {
				// Matches the exact class only, so a subclass counts as a different kind; the
				// break stops iteration right after the remove.
				if (p.getClass() == policy.getClass()) {
					this.policies.remove(p);
					break;
				}
			}
			this.policies.add(policy);
		}
	}
	
	IPolicy findPolicy(Class policyClass) {
		for (IPolicy p : policies) {
			if (p.getClass() == policyClass) {
				return p;
			}
		}
		return parent == null? null: parent.findPolicy(policyClass);
	}
	
	Set<IPolicy> getPolicies() {
		return policies;
	}
	
	boolean hasPolicy(IPolicy policy) {
		return policies.contains(policy);
	}
}
