/*
 * Maps a non-strict Destinations XML element, so unknown children are ignored, and holds its
 * inline Destination children; when none are present, the list may stay null.
 */
package com.obmemex.myhkt.model;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Destinations", strict = false)
public class Destinations {

	@ElementList(name = "Destination", required = false, inline=true)
	private ArrayList<Destination> Destination;

	public Destinations(ArrayList<Destination> destination) {
		super();
		Destination = destination;
	}

	public Destinations() {
		super();
	}

	public ArrayList<Destination> getDestination() {
		return Destination;
	}

}
