/*
 * Adds no fields to BaseEntity, so it carries only status and error_msg.
 */
package com.hr.zhinengjiaju5G.model;

public class AddressEntity extends BaseEntity {
}
