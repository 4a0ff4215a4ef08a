/*
 * Empty subclass of BaseEntity that adds no fields or methods of its own.
 */
package com.hr.zhinengjiaju5G.model;

public class UpdateUserEntity extends BaseEntity {
}
