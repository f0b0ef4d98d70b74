/*
 * Reloads a Task through queryTaskById using the given task's id.
 */
package com.drararen.dbbq.activity

import com.drararen.dbbq.model.Task

fun queryTask(task: Task) : Task {
    return Task.CREATOR.queryTaskById(task.id)
}
