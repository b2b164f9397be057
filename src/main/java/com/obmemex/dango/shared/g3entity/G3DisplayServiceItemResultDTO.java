/*
 * Wraps a list of display service items in one serializable object.
 */
package com.obmemex.dango.shared.g3entity;

import java.util.List;

import java.io.Serializable;

/*
    G3DisplayServiceItemResultDTO: the service items of a subscription
*/
public class G3DisplayServiceItemResultDTO implements Serializable
{
    private static final long serialVersionUID = 4502372750656040023L;

//  ------------------------------------------------------------
//  Members
//  ------------------------------------------------------------

    private List<G3DisplayServiceItemDTO>  displayServiceItemList;

    /**
     * Returns the held list itself, not a copy, so changes through it alter this object; null if
     * never assigned.
     */
    public List<G3DisplayServiceItemDTO> getDisplayServiceItemList() { return displayServiceItemList; }

}    // G3DisplayServiceItemResultDTO
