/*
 * Stores the whole project list as one Gson JSON string in private shared preferences. It offers
 * create, read, update, delete and reorder operations on projects, and add, remove and replace
 * operations on the options inside a project. Nothing is cached: each method reloads the list
 * through getProjects, edits the loaded copies and writes the full list back through saveProjects.
 * A Project object a caller already holds is therefore not stored until it is passed back, for
 * example to updateProject. Display order comes from the position field, which getProjects sorts
 * on after every load.
 */
package com.lanmelio.lucky_wheel_prototype.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ProjectManager(private val context: Context) {
    private val sharedPreferences: SharedPreferences = 
        context.getSharedPreferences("project_data", Context.MODE_PRIVATE)
    private val gson = Gson()
    
    companion object {
        private const val KEY_PROJECTS = "projects"
    }

    // 获取所有项目
    fun getProjects(): MutableList<Project> {
        // A missing key means nothing was ever saved, and the method returns an empty mutable list
        // in that case.
        val projectsJson = sharedPreferences.getString(KEY_PROJECTS, null)
        if (projectsJson == null) {
            return mutableListOf()
        }
        
        val type = object : TypeToken<List<Project>>() {}.type
        // sortBy is stable, so projects with equal positions keep their stored order; the move
        // methods rely on this list index order to find neighbours.
        return gson.fromJson<List<Project>>(projectsJson, type).toMutableList().apply {
            // 确保按position排序
            if (size > 1) {
                sortBy { it.position }
            }
        }
    }

    // 保存所有项目
    fun saveProjects(projects: List<Project>): Boolean {
        val projectsJson = gson.toJson(projects)
        // commit writes synchronously and returns whether the write succeeded, and the mutating
        // methods return this value as their result.
        return sharedPreferences.edit().putString(KEY_PROJECTS, projectsJson).commit()
    }

    // 添加新项目
    fun addProject(project: Project): Boolean {
        val projects = getProjects()
        
        // 如果项目ID为0，生成新ID
        if (project.id == 0) {
            // A new id is one above the largest stored id, not the count: ids 1, 4, 2 give 5, and
            // an empty list gives 1.
            project.id = projects.maxOfOrNull { it.id }?.plus(1) ?: 1
        }
        
        // 设置position为最大值+1
        project.position = (projects.maxOfOrNull { it.position } ?: -1) + 1
        
        projects.add(project)
        return saveProjects(projects)
    }

    // 删除项目
    fun deleteProject(projectId: Int): Boolean {
        val projects = getProjects()
        val index = projects.indexOfFirst { it.id == projectId }
        
        if (index != -1) {
            projects.removeAt(index)
            return saveProjects(projects)
        }
        return false
    }

    // 根据ID获取项目
    fun getProjectById(projectId: Int): Project? {
        return try {
            getProjects().find { it.id == projectId }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 更新项目
    fun updateProject(project: Project): Boolean {
        val projects = getProjects()
        val index = projects.indexOfFirst { it.id == project.id }
        
        if (index != -1) {
            // The passed object replaces the stored one wholesale, including its position, options
            // and default flag.
            projects[index] = project
            return saveProjects(projects)
        }
        return false
    }

    // 获取下一个可用的项目ID
    private fun getNextProjectId(): Int {
        val projects = getProjects()
        return if (projects.isEmpty()) 1 else projects.maxOf { it.id } + 1
    }

    // 获取默认项目
    fun getDefaultProject(): Project {
        val projects = getProjects()
        // If no project is flagged, the first one by position is returned; first() throws
        // NoSuchElementException when no project is stored.
        return projects.find { it.isDefault } ?: projects.first()
    }

    // 设置默认项目
    fun setDefaultProject(projectId: Int): Boolean {
        val projects = getProjects()
        val targetProject = projects.find { it.id == projectId } ?: return false
        
        // 重置所有项目为非默认
        projects.forEach { it.isDefault = false }
        
        // 设置指定项目为默认
        targetProject.isDefault = true
        
        return saveProjects(projects)
    }

    // 更新项目的最后使用时间
    fun updateProjectUsage(projectId: Int): Boolean {
        val projects = getProjects()
        val project = projects.find { it.id == projectId } ?: return false
        
        project.lastUsed = System.currentTimeMillis()
        return saveProjects(projects)
    }

    /**
     * 向上移动项目
     * @param projectId 要移动的项目ID
     * @return 是否成功移动
     */
    fun moveProjectUp(projectId: Int): Boolean {
        val projects = getProjects()
        val index = projects.indexOfFirst { it.id == projectId }
        
        // The index comes from the position-sorted list, so 0 is the top and -1 means the id was
        // not found; both cases return false without writing.
        if (index <= 0) {
            // 如果找不到项目或已经是第一个，无法上移
            return false
        }
        
        // 交换position值
        val currentPosition = projects[index].position
        // The two position values are swapped, not the list slots. Moving index 2 up turns
        // positions [0, 1, 2] into [0, 2, 1], and the sort then places the moved project at index
        // 1.
        projects[index].position = projects[index - 1].position
        projects[index - 1].position = currentPosition
        
        // 确保按position排序
        if (projects.size > 1) {
            projects.sortBy { it.position }
        }
        
        return saveProjects(projects)
    }
    
    /**
     * 向下移动项目
     * @param projectId 要移动的项目ID
     * @return 是否成功移动
     */
    fun moveProjectDown(projectId: Int): Boolean {
        val projects = getProjects()
        val index = projects.indexOfFirst { it.id == projectId }
        
        // An empty list gives -1, which index < 0 rejects, and size - 1 is the last project.
        if (index < 0 || index >= projects.size - 1) {
            // 如果找不到项目或已经是最后一个，无法下移
            return false
        }
        
        // 交换position值
        val currentPosition = projects[index].position
        projects[index].position = projects[index + 1].position
        projects[index + 1].position = currentPosition
        
        // 确保按position排序
        if (projects.size > 1) {
            projects.sortBy { it.position }
        }
        
        return saveProjects(projects)
    }
    
    /**
     * 将项目移动到顶部
     * @param projectId 要移动的项目ID
     * @return 是否成功移动
     */
    fun moveProjectToTop(projectId: Int): Boolean {
        val projects = getProjects()
        val project = projects.find { it.id == projectId } ?: return false
        
        // 找到最小的position值
        val minPosition = projects
            .minOfOrNull { it.position } ?: 0
        
        // 设置position为最小值-1
        project.position = minPosition - 1
        
        // 确保按position排序
        if (projects.size > 1) {
            projects.sortBy { it.position }
        }
        
        return saveProjects(projects)
    }

    // 添加选项到项目
    fun addOption(projectId: Int, option: Option) {
        try {
            val projects = getProjects()
            val projectIndex = projects.indexOfFirst { it.id == projectId }
            
            if (projectIndex != -1) {
                val project = projects[projectIndex]
                // 设置新选项的ID
                option.id = getNextOptionId(project)
                
                // 添加选项到项目
                project.options.add(option)
                
                // 保存更改
                saveProjects(projects)
            }
        } catch (e: Exception) {
            // 记录异常
            e.printStackTrace()
        }
    }
    
    // 从项目删除选项
    fun deleteOption(projectId: Int, optionId: Int) {
        try {
            val projects = getProjects()
            val projectIndex = projects.indexOfFirst { it.id == projectId }
            
            if (projectIndex != -1) {
                val project = projects[projectIndex]
                // 删除选项
                project.options.removeIf { it.id == optionId }
                
                // 保存更改
                saveProjects(projects)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    // 更新项目中的选项
    fun updateOption(projectId: Int, updatedOption: Option) {
        try {
            val projects = getProjects()
            val projectIndex = projects.indexOfFirst { it.id == projectId }
            
            if (projectIndex != -1) {
                val project = projects[projectIndex]
                // updatedOption must carry the id that addOption gave it; an unknown id writes
                // nothing.
                val optionIndex = project.options.indexOfFirst { it.id == updatedOption.id }
                
                if (optionIndex != -1) {
                    // 更新选项
                    project.options[optionIndex] = updatedOption
                    
                    // 保存更改
                    saveProjects(projects)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    // 获取下一个可用的选项ID
    private fun getNextOptionId(project: Project): Int {
        // Option ids 1 and 3 give 4, and no options give 1.
        return if (project.options.isEmpty()) 1 else project.options.maxOf { it.id } + 1
    }
}
