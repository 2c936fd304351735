/*
 * Combat styles; the configured one picks which offensive prayer is flicked.
 */
package app.quabelio.tasks;

public enum AttackStyle {
    MELEE,
    RANGE,
    MAGIC
}
