/*
 * Delegates connection edit-policy work to one CommonNodeEditPolicy per connection type, so a
 * single node can accept several kinds of links. registerEditPolicy files each delegate under two
 * keys: its connection type id, and the request class that ConnectionEditPartFactoryRegistry
 * reports for that type. For every GEF callback, getEditPolicy picks the delegate by the request's
 * class. For a reconnect it can instead go through the type of the dragged link's model. The
 * chosen delegate is re-hosted on this policy's host and given the call. When no delegate matches,
 * feedback is skipped and command methods return null.
 */
package com.ibm.btools.cef.gef.editpolicies;

import com.ibm.btools.cef.gef.editparts.ConnectionEditPartFactoryRegistry;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.policy.CommonNodeEditPolicy;
import com.ibm.btools.util.logging.LogHelper;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.DropRequest;
import org.eclipse.gef.requests.ReconnectRequest;

public class MultiConnectionNodeEditPolicy extends GraphicalNodeEditPolicy {
	static final String COPYRIGHT = "\u00A9 Copyright Example Corporation 2003, 2010."; //$NON-NLS-1$
	/**
	 * Connection type id to RegisteredEditPolicy; read by the reconnect fallback in getEditPolicy
	 * and by hasPolicy.
	 */
	private Map editPoliciesByType;
	/**
	 * Request class to RegisteredEditPolicy; the first lookup tried for every request.
	 */
	private Map editPoliciesByRequestClass;
	/**
	 * Holds a delegate with its type id and request class; the same instance is stored in both
	 * maps, so either lookup reaches one delegate.
	 */
	private class RegisteredEditPolicy {
		/**
		 * @return the connectionTypeId
		 */
		public String getConnectionTypeId() {
			return this.connectionTypeId;
		}
	
		/**
		 * @return the requestClass
		 */
		public Class getRequestClass() {
			return this.requestClass;
		}
	
		private String connectionTypeId;
		private Class requestClass;
		private CommonNodeEditPolicy policy;
		
		public RegisteredEditPolicy(String aConnectionTypeId, Class aRequestClass, CommonNodeEditPolicy aPolicy) {
			connectionTypeId = aConnectionTypeId;
			requestClass = aRequestClass;
			policy = aPolicy;
		}
		/**
		 * @return the policy
		 */
		public CommonNodeEditPolicy getEditPolicy() {
			return this.policy;
		}
	
	
	}
	
	public MultiConnectionNodeEditPolicy() {
		super();
		editPoliciesByRequestClass = new HashMap();
		editPoliciesByType = new HashMap();
	}
	/**
	 * Example: after registerEditPolicy("X", p), where the registry maps "X" to request class R, a
	 * request of class R returns p directly. A ReconnectRequest misses the first map unless some
	 * type registered ReconnectRequest as its request class, in which case that entry wins.
	 * Otherwise the link model's EClass is turned back into "X" and p is found by type. Any other
	 * request class yields null.
	 */
	public CommonNodeEditPolicy getEditPolicy(Request request ) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"getEditPolicy",
				"request -->, " + request, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef");
		
		// Match is on the exact runtime class: a subclass of a registered request class is not
		// found here.
		RegisteredEditPolicy registered = (RegisteredEditPolicy)editPoliciesByRequestClass.get(request.getClass());
		// If we didn't get a policy by request class, look it up by the connection type of the reconnected link.
		if (registered == null) {
			if (request instanceof ReconnectRequest) {
				ReconnectRequest reconnectRequest	= (ReconnectRequest)request;
				// The link's model must be a CommonLinkModel; its EClass goes through the same
				// registry used at registration to recover the type id.
				CommonLinkModel commonLinkModel 	= (CommonLinkModel)reconnectRequest.getConnectionEditPart().getModel();
				EClass eClass 				= commonLinkModel.eClass();
		
				ConnectionEditPartFactoryRegistry factory = ConnectionEditPartFactoryRegistry.instance();
				String connectionId = factory.getConnectionTypeId(eClass);
				
				registered = (RegisteredEditPolicy)editPoliciesByType.get(connectionId);
			}
		}
		
		CommonNodeEditPolicy result = null; 
		if (registered != null) {
			result = registered.getEditPolicy();
		}
		if (result != null) {
			// Resetting the host on every lookup makes the delegate's feedback and commands refer
			// to the edit part that owns this policy.
			result.setHost(getHost());
		}
		return result;
	}
	protected void showCreationFeedback(CreateConnectionRequest request) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"showCreationFeedback",
				"request -->, " + request, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef");
		// Every delegating method follows this pattern: look up by request, forward only when a
		// delegate exists.
		CommonNodeEditPolicy policy = getEditPolicy(request);
		if (policy != null){
			policy.showCreationFeedback(request);
		}
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "showCreationFeedback", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	protected void eraseCreationFeedback(CreateConnectionRequest request) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"eraseCreationFeedback",
				"request -->, " + request, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef");
		CommonNodeEditPolicy policy = getEditPolicy(request);
		if (policy != null){
			policy.eraseCreationFeedback(request);
		}
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "eraseCreationFeedback", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"getReconnectTargetCommand",
				"request -->, " + request, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef");
		
		CommonNodeEditPolicy policy = getEditPolicy(request);
		// A null command means this policy contributes nothing for the reconnect.
		if (policy != null)
			return policy.getReconnectTargetCommand(request);
		
		return null;
	}
	public void showTargetFeedback(Request request) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"showTargetFeedback",
				"request -->, " + request, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef");
		
		// Typed as GraphicalNodeEditPolicy only to call the public feedback methods; the object is
		// still the registered delegate.
		GraphicalNodeEditPolicy policy = getEditPolicy(request);
		if (policy != null)
			policy.showTargetFeedback(request);
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "showTargetFeedback", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	/**
	 * Registering a type id again replaces its entry in both maps. If two types report the same
	 * request class, the later one wins the request-class lookup, while both keep their type
	 * entries.
	 */
	public void registerEditPolicy(String connectionTypeId, CommonNodeEditPolicy editPolicy) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"registerEditPolicy",
				"connectionTypeId -->, " + connectionTypeId //$NON-NLS-1$
					+ "editPolicy " //$NON-NLS-1$
					, "com.ibm.btools.cef");
		
		ConnectionEditPartFactoryRegistry factory = ConnectionEditPartFactoryRegistry.instance();
		
		// The request class comes from the registry, so the registry must know connectionTypeId
		// before registration for creation requests to find this delegate.
		Class theRequestClass = factory.getRequestClass(connectionTypeId);
		RegisteredEditPolicy tempVar = new RegisteredEditPolicy(connectionTypeId, theRequestClass, editPolicy);
		editPoliciesByRequestClass.put(theRequestClass, tempVar);
		editPoliciesByType.put(connectionTypeId, tempVar);
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "registerEditPolicy", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	/**
	 * Checks only the type map, so this is true even when a later registration has taken over this
	 * type's request class.
	 */
	public boolean hasPolicy(String connectionTypeId) {
		return editPoliciesByType.containsKey(connectionTypeId);
	}
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"getReconnectSourceCommand",
				"request -->, " + request, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef");
		CommonNodeEditPolicy policy = getEditPolicy(request);
		if (policy != null)
			return policy.getReconnectSourceCommand(request);
		return null;
	}
	public void showSourceFeedback(Request request) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"showSourceFeedback",
				"request -->, " + request, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef");
		GraphicalNodeEditPolicy policy = getEditPolicy(request);
		if (policy != null)
			policy.showSourceFeedback(request);
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "showSourceFeedback", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	protected void showTargetConnectionFeedback(DropRequest request) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"showTargetConnectionFeedback",
				"request -->, " + request, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef");
		// Treated as a reconnect, so the link-type fallback in getEditPolicy is available for this
		// lookup.
		CommonNodeEditPolicy policy = getEditPolicy((ReconnectRequest)request);
		if (policy != null)
			policy.showTargetConnectionFeedback(request);
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "showTargetConnectionFeedback", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	protected void eraseTargetConnectionFeedback(DropRequest request) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"eraseTargetConnectionFeedback",
				"request -->, " + request, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef");
		CommonNodeEditPolicy policy = getEditPolicy((ReconnectRequest)request);
		if (policy != null)
			policy.eraseTargetConnectionFeedback(request);
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "eraseTargetConnectionFeedback", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	/**
	 * refer to GraphicalNodeEditPolicy for method description
	 */
	protected Command getConnectionCreateCommand(
		CreateConnectionRequest request) {
		// Creation requests have no existing link to inspect, so only the request-class map can
		// select the delegate here.
		CommonNodeEditPolicy policy = getEditPolicy(request);
		if (policy != null)
			return policy.getConnectionCreateCommand(request);
		return null;
	}
	/**
	 * refer to GraphicalNodeEditPolicy for method description
	 */
	public Command getConnectionCompleteCommand(
		CreateConnectionRequest request) {
		CommonNodeEditPolicy policy = getEditPolicy(request);
		if (policy != null)
			return policy.getConnectionCompleteCommand(request);
		return null;
	}
	public void eraseTargetFeedback(Request request) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"eraseTargetFeedback",
				"request -->, " + request, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef");
		// Same lookup as showTargetFeedback, so the delegate that drew the feedback is the one
		// asked to erase it.
		GraphicalNodeEditPolicy policy = getEditPolicy(request);
		if (policy != null)
			policy.eraseTargetFeedback(request);
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "eraseTargetFeedback", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	public void eraseSourceFeedback(Request request) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(
				CommonPlugin.getDefault(),
				this,
				"eraseSourceFeedback",
				"request -->, " + request, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef");
		GraphicalNodeEditPolicy policy = getEditPolicy(request);
		if (policy != null)
			policy.eraseSourceFeedback(request);
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "eraseSourceFeedback", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
