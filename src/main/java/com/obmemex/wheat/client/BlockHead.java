/*
 * GWT module entry point whose load hook does nothing at all.
 */
package com.obmemex.wheat.client;

import com.google.gwt.core.client.EntryPoint;

public class BlockHead implements EntryPoint {

	public void onModuleLoad() {
	}

}
