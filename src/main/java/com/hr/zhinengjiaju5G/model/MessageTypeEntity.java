/*
 * Declares no members of its own; its content comes entirely from BaseEntity.
 */
package com.hr.zhinengjiaju5G.model;

public class MessageTypeEntity extends BaseEntity {
}
