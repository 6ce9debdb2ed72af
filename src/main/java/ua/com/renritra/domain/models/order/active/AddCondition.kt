package ua.com.renritra.domain.models.order.active

/**
 * The same ride condition (code, comment) as app.ride.AddCondition, which OrderParameters carries;
 * one class under both names.
 */
typealias AddCondition = app.ride.AddCondition
