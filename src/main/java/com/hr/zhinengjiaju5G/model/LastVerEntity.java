/*
 * Adds no fields or methods of its own to BaseEntity.
 */
package com.hr.zhinengjiaju5G.model;

public class LastVerEntity extends BaseEntity {
}
