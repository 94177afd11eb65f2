/*
 * Keeps one DAO taken from IUserSqliteDBImpl.getSingleton and calls it in two ways. Writes and the
 * recent-users read run straight on the caller's thread. User-info and user-list reads are wrapped
 * in tasks queued on this object's own TaskManager. Each queued task fills its message from the
 * DAO, and the caller gets the result only in the callback, never as a return value.
 */
package com.dramerio.model.user.model;

import android.content.Context;

import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.module.bean.IUserList;
import com.dramerio.model.user.db.IUserSqliteDBDao;
import com.dramerio.model.user.db.IUserSqliteDBImpl;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.user.model.interf.IUserInfoCallback;
import com.frame.lib.task.ITask;
import com.frame.lib.task.MSG;
import com.frame.lib.task.TaskManager;

import java.util.List;

/**
 * The user manager's side of the user database. Reads that report through a callback run on a
 * worker thread and answer on the main thread.
 */
public class CUserDatabase {

    private final IUserSqliteDBDao mDao;
    /**
     * Each CUserDatabase has its own TaskManager, and only the two queued reads use it.
     */
    private final TaskManager mTaskManager = new TaskManager();

    public CUserDatabase(Context context) {
        mDao = IUserSqliteDBImpl.getSingleton(context);
    }

    /**
     * Synchronous; count goes to the DAO as a string, unchanged.
     */
    public List<IUser> queryUserLast(String count) {
        return mDao.queryUserLast(count);
    }

    /**
     * Adding is done through the DAO's replaceUser.
     */
    public void addUser(IUser user) {
        mDao.replaceUser(user);
    }

    public void deleteUser(IUser user) {
        mDao.deleteUser(user);
    }

    /**
     * The argument order flips here: this method takes the account first, the DAO call takes
     * userInfo first.
     */
    public void replaceUserInfo(String account, IUserInfo userInfo) {
        mDao.replaceUserInfo(userInfo, account);
    }

    /**
     * Only success is overridden on the task callback, so onUserInfoSuccess is the only listener
     * method this code can call.
     */
    public void queryUserInfo(final String account, final IUserInfoCallback<IUserInfo> listener) {
        ITask<IUserInfo> task = new ITask<IUserInfo>(0) {
            @Override
            public MSG<IUserInfo> doTask() {
                // msg is the task's own message object, inherited from ITask; it is filled with
                // the DAO result and returned so the callback receives it.
                msg.setObj(mDao.queryUserInfo(account));
                return msg;
            }
        };
        task.setCb(new ITask.ITaskCallBack<IUserInfo>() {
            @Override
            public void success(MSG<IUserInfo> msg) {
                if (listener != null) {
                    listener.onUserInfoSuccess(msg.getObj());
                }
            }
        });
        // The DAO is read only when the TaskManager runs the task.
        mTaskManager.addTask(task);
    }

    /**
     * Unlike queryUserInfo, the caller's callback is set on the task directly, with no null check
     * or wrapping.
     */
    public void queryUserList(final String userId, ITask.ITaskCallBack<List<IUserList>> callBack) {
        ITask<List<IUserList>> task = new ITask<List<IUserList>>(0) {
            @Override
            public MSG<List<IUserList>> doTask() {
                msg.setObj(mDao.queryUserList(userId));
                return msg;
            }
        };
        task.setCb(callBack);
        mTaskManager.addTask(task);
    }

    /**
     * Bulk write, synchronous like addUser.
     */
    public void replaceUserList(List<IUserList> userList) {
        mDao.replaceUserList(userList);
    }

    public void replaceRoleList(List<IUserList> roleList) {
        mDao.replaceRoleList(roleList);
    }
}
