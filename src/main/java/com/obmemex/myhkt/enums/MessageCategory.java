package com.obmemex.myhkt.enums;

import com.obmemex.myhkt.R;

/**
 * The category of an inbox message (IbxMsgRec.msgCat) and the icon the inbox list shows for it.
 */
public enum MessageCategory {
	GENERAL,
	BILL,
	APPT,
	LNTT;

	/**
	 * The category named by the code, in any case; an unknown or missing code is GENERAL.
	 */
	public static MessageCategory fromString(String code) {
		if (code != null) {
			for (MessageCategory category : values()) {
				if (category.name().equalsIgnoreCase(code.trim())) return category;
			}
		}
		return GENERAL;
	}

	public static int getMessageCategoryIcon(MessageCategory category) {
		if (category == null) return R.drawable.icon_notification;
		switch (category) {
			case BILL:
				return R.drawable.billinfo_icon;
			case APPT:
				return R.drawable.icon_apptx3;
			case LNTT:
				return R.drawable.icon_customer_linetest;
			default:
				return R.drawable.icon_notification;
		}
	}
}
