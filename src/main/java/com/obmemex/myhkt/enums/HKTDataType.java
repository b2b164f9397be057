package com.obmemex.myhkt.enums;

/**
 * Which figure of a data quota a formatted amount shows: used, remaining or entitled.
 */
public enum HKTDataType {
	HKTDataTypeUsed,
	HKTDataTypeRemaining,
	HKTDataTypeEntitled
}
