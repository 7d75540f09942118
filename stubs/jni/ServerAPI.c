/*
 * Stand-in for the scheduler server's native client libraries libAutoServerAPI.so and
 * libEventServerAPI.so, which the Java classes bsp.auto.dao.jni.AutoServerAPI and
 * bsp.auto.dao.jni.EventServerAPI load (System.loadLibrary). The server itself is not part of
 * this project. Every native method of both classes is here with its declared signature:
 * connect, testconnect and isConnected accept and give the AplHandler a non-zero handler;
 * discon answers true; every other call answers 0 (success) and leaves JniStatus untouched, so
 * it stays at success (0). No data is made up. Each call writes one line naming it to stderr.
 *
 * Built by stubs/jni/build.sh: once as libAutoServerAPI.so, once with -DEVENT_SERVER_API as
 * libEventServerAPI.so.
 */
#include <jni.h>
#include <stdio.h>

static void trace(const char *name)
{
	fprintf(stderr, "[stub] %s\n", name);
	fflush(stderr);
}

static jboolean accept(JNIEnv *env, jobject apl, const char *name)
{
	jmethodID setHandler = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, apl), "setHandler", "(J)V");

	trace(name);
	(*env)->CallVoidMethod(env, apl, setHandler, (jlong) 1);
	return JNI_TRUE;
}

#define JNAME(api, name) Java_bsp_auto_dao_jni_##api##_##name
/* boolean xxx(AplHandler apl, JniStatus st) */
#define CONNECT(api, name) JNIEXPORT jboolean JNICALL JNAME(api, name)(JNIEnv *env, jclass cls, jobject apl, jobject st) \
	{ return accept(env, apl, #api "." #name); }
#define DISCON(api, name) JNIEXPORT jboolean JNICALL JNAME(api, name)(JNIEnv *env, jclass cls, jobject apl, jobject st) \
	{ trace(#api "." #name); return JNI_TRUE; }
/* int xxx(JniStatus st, XxxDto dto, AplHandler apl) */
#define CALL(api, name) JNIEXPORT jint JNICALL JNAME(api, name)(JNIEnv *env, jclass cls, jobject st, jobject dto, jobject apl) \
	{ trace(#api "." #name); return 0; }
/* int xxx(JniStatus st, AplHandler apl) */
#define CALL2(api, name) JNIEXPORT jint JNICALL JNAME(api, name)(JNIEnv *env, jclass cls, jobject st, jobject apl) \
	{ trace(#api "." #name); return 0; }
/* int xxx() */
#define CALL0(api, name) JNIEXPORT jint JNICALL JNAME(api, name)(JNIEnv *env, jclass cls) \
	{ trace(#api "." #name); return 0; }

#ifndef EVENT_SERVER_API
CONNECT(AutoServerAPI, connect)
DISCON(AutoServerAPI, discon)
CONNECT(AutoServerAPI, isConnected)
CONNECT(AutoServerAPI, testconnect)
CALL(AutoServerAPI, updateNetworkDefine)
CALL(AutoServerAPI, simulationStart)
CALL(AutoServerAPI, replicate)
CALL(AutoServerAPI, updateHolidayInfo)
CALL(AutoServerAPI, updateHolidayDef)
CALL(AutoServerAPI, updateMasterPrecedeNetworkDefine)
CALL(AutoServerAPI, referMonitorInfo)
CALL(AutoServerAPI, updateMonitorInfo)
CALL(AutoServerAPI, changeCharSet)
CALL(AutoServerAPI, deleteCommandLog)
CALL(AutoServerAPI, deleteAlertLog)
CALL(AutoServerAPI, deleteEventLog)
CALL(AutoServerAPI, deleteSecurityLog)
CALL(AutoServerAPI, updateServerManager)
CALL(AutoServerAPI, refreshJobInfo)
CALL(AutoServerAPI, referScript)
CALL(AutoServerAPI, referJobLog)
CALL(AutoServerAPI, deleteDataWaitDefine)
CALL(AutoServerAPI, registDataWaitDefine)
CALL(AutoServerAPI, updateDataWaitDefine)
CALL(AutoServerAPI, monitorStart)
CALL(AutoServerAPI, monitorStop)
CALL(AutoServerAPI, holdNpDivision)
CALL(AutoServerAPI, releaseNpDivision)
CALL(AutoServerAPI, updateClassNpDivision)
CALL(AutoServerAPI, holdJpDivision)
CALL(AutoServerAPI, releaseJpDivision)
CALL(AutoServerAPI, updateClassJpDivision)
CALL(AutoServerAPI, updateOperationDate)
CALL(AutoServerAPI, updateLoadBreakupInformationAction)
CALL(AutoServerAPI, openResource)
CALL(AutoServerAPI, registerNetworkCheckFileInfo)
CALL(AutoServerAPI, deleteNetworkCheckFileInfo)
CALL(AutoServerAPI, queue)
CALL(AutoServerAPI, createSchedule)
CALL(AutoServerAPI, remakeSchedule)
CALL(AutoServerAPI, networkStop)
CALL(AutoServerAPI, networkGo)
CALL(AutoServerAPI, abnormalEnd)
CALL(AutoServerAPI, dateWait)
CALL(AutoServerAPI, dateWaitDeleteAll)
CALL(AutoServerAPI, remakeTimeQueue)
CALL(AutoServerAPI, updateUserInformationAction)
CALL2(AutoServerAPI, deleteFinishWorkList)
CALL(AutoServerAPI, defInfoProcess)
CALL(AutoServerAPI, ftpStart)
CALL(AutoServerAPI, ftpDisconnect)
CALL(AutoServerAPI, updateExpandJobDefine)
CALL(AutoServerAPI, updatePlugin)
CALL(AutoServerAPI, updateResource)
CALL(AutoServerAPI, archiveDeleteNetInfo)
CALL(AutoServerAPI, referExecutingNetworkList)
CALL(AutoServerAPI, referExecuteWaitingNetworkList)
CALL(AutoServerAPI, referResourceGetInfoList)
CALL(AutoServerAPI, referLoadBreakUpInfoList)
CALL(AutoServerAPI, referAbnormalEndInfoList)
CALL(AutoServerAPI, referDataWaitArriveInfoList)
CALL(AutoServerAPI, referTimerQueueList)
CALL(AutoServerAPI, referNetworkCheckFileList)
CALL(AutoServerAPI, referNetworkLogList)
CALL(AutoServerAPI, referOperationDay)
CALL(AutoServerAPI, registerNetworkSchedule)
CALL(AutoServerAPI, registerNetworkSchedules)
CALL(AutoServerAPI, updateAgentInfo)
CALL(AutoServerAPI, watchStart)
CALL(AutoServerAPI, watchEnd)
CALL(AutoServerAPI, watchConnect)
CALL(AutoServerAPI, watchDisConnect)
CALL(AutoServerAPI, updateNetworkGroupDefine)
CALL(AutoServerAPI, updateScheduleInfo)
CALL(AutoServerAPI, updateDailyInfo)
CALL(AutoServerAPI, sysQlfRequest)
CALL(AutoServerAPI, deleteSystemQualifier)
CALL(AutoServerAPI, registSystemQualifier)
CALL(AutoServerAPI, updateSystemQualifier)
CALL0(AutoServerAPI, getAutosysconfEntry)
CALL(AutoServerAPI, jobLibraryRequest)
CALL(AutoServerAPI, updateJobLibrary)
CALL(AutoServerAPI, release)
CALL(AutoServerAPI, cancel)
CALL(AutoServerAPI, reset)
CALL(AutoServerAPI, systemReset)
CALL(AutoServerAPI, free)
CALL(AutoServerAPI, start)
CALL(AutoServerAPI, hold)
CALL(AutoServerAPI, tom)
CALL(AutoServerAPI, monitorOn)
CALL(AutoServerAPI, monitorOff)
#else
CONNECT(EventServerAPI, connect)
DISCON(EventServerAPI, discon)
CONNECT(EventServerAPI, isConnected)
CALL(EventServerAPI, deleteDataWaitDefine)
CALL(EventServerAPI, registDataWaitDefine)
CALL(EventServerAPI, updateDataWaitDefine)
CALL(EventServerAPI, eventRegist)
CALL(EventServerAPI, eventRegistEnd)
CALL(EventServerAPI, actionRegist)
CALL(EventServerAPI, actionRegistEnd)
CALL(EventServerAPI, workRegist)
CALL(EventServerAPI, workRegistEnd)
CALL(EventServerAPI, eventEdit)
CALL(EventServerAPI, eventEditEnd)
CALL(EventServerAPI, actionEdit)
CALL(EventServerAPI, actionEditEnd)
CALL(EventServerAPI, workEdit)
CALL(EventServerAPI, workEditEnd)
CALL(EventServerAPI, eventDel)
CALL(EventServerAPI, eventDelEnd)
CALL(EventServerAPI, actionDel)
CALL(EventServerAPI, actionDelEnd)
CALL(EventServerAPI, workDel)
CALL(EventServerAPI, workDelEnd)
CALL(EventServerAPI, delWatchWork)
CALL(EventServerAPI, addWatchWork)
#endif
