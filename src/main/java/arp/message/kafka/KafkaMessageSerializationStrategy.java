/*
 * Producer-side contract: set up a value serializer and build a record of type V from a Message.
 */
package arp.message.kafka;

import arp.process.publish.Message;

import java.util.Properties;

import org.apache.kafka.clients.producer.ProducerRecord;

/**
 * @param <V> Value 的 Class 类型
 */
public interface KafkaMessageSerializationStrategy<V> {
    /**
     * Despite the name, implementations here set value.serializer.
     */
    void configValueDeserializerClass(Properties props);
    /**
     * FSTSerializationStrategy uses processDesc as the topic.
     */
    ProducerRecord<String, V> serialize(String processDesc, Message message) throws Exception;
}
